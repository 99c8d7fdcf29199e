// Stand-in for Douban's city events pages (shanghai.douban.com/events/week-all) and their posters.
package standin;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@code <city>.douban.com/events/<period>-<type>}: an HTML page whose {@code ul.events-list
 * li.list-entry} items are the city's events of stubs/data/douban-events.tsv of that type ("all":
 * every type) in the period (today, tomorrow, weekend, week: the next seven days), each with
 * {@code div.pic a img[data-lazy]} (a poster on img3.douban.com, an {@link ImageSite}),
 * {@code div.title a[title][href]}, {@code li.event-time} and {@code li meta[content]} (the place).
 */
public class DoubanSite implements WebServer.Site {

    private static final Pattern PAGE = Pattern.compile("/events/(today|tomorrow|weekend|week)-(\\w+)/?");
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        Matcher page = PAGE.matcher(request.path);
        if (!page.matches()) {
            return WebServer.Answer.of(404, "text/html", "<html><body>页面不存在</body></html>");
        }
        String city = request.host.substring(0, request.host.indexOf('.'));
        String[] known = Cities.named(city);
        String cityName = known == null ? city : known[Cities.CN];
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(cityName).append("同城活动</title></head>\n<body>\n<ul class=\"events-list\">\n");
        LocalDate today = LocalDate.now();
        for (String[] event : WebServer.table("douban-events.tsv")) {
            LocalDate day = today.plusDays(Integer.parseInt(event[2]));
            if (event[0].equals(city) && (page.group(2).equals("all") || page.group(2).equals(event[1]))
                    && inPeriod(day, today, page.group(1))) {
                String id = String.valueOf(20000000 + Math.abs(event[4].hashCode()) % 10000000);
                String url = "http://www.douban.com/event/" + id + "/";
                html.append("<li class=\"list-entry\">\n")
                        .append("  <div class=\"pic\"><a href=\"").append(url).append("\"><img src=\"\" data-lazy=\"")
                        .append("http://img3.douban.com/pview/event_poster/median/public/p").append(id).append(".jpg\"></a></div>\n")
                        .append("  <div class=\"info\">\n")
                        .append("    <div class=\"title\"><a href=\"").append(url).append("\" title=\"").append(event[4]).append("\">")
                        .append(event[4]).append("</a></div>\n")
                        .append("    <ul class=\"event-meta\">\n")
                        .append("      <li class=\"event-time\">").append(day.getMonthValue()).append("月").append(day.getDayOfMonth())
                        .append("日 ").append(WEEKDAYS[day.getDayOfWeek().getValue() - 1]).append(" ").append(event[3]).append("</li>\n")
                        .append("      <li>地点：<meta itemprop=\"location\" content=\"").append(cityName).append(" ").append(event[5])
                        .append(" ").append(event[6]).append("\">").append(event[5]).append(" ").append(event[6]).append("</li>\n")
                        .append("    </ul>\n  </div>\n</li>\n");
            }
        }
        return WebServer.Answer.html(html.append("</ul>\n</body></html>\n").toString());
    }

    private static boolean inPeriod(LocalDate day, LocalDate today, String period) {
        switch (period) {
            case "today":
                return day.equals(today);
            case "tomorrow":
                return day.equals(today.plusDays(1));
            case "weekend":
                return day.isBefore(today.plusDays(7))
                        && (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY);
            default:
                return day.isBefore(today.plusDays(7));
        }
    }
}
