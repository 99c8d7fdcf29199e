// Stand-in for the semantic servers that turn a question into answer types with parameters.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers {@code ?s=<words>&location=<city>...} with a JSON list of semantic answers,
 * {@code [{"id":1,"matching":0.9,"param":{"action":"uWeather","params":{"city":"上海","date":"2015-01-02"}}}]},
 * from the first rule of stubs/data/semantic-rules.tsv (Chinese rules for the Chinese servers,
 * English ones for the English servers) whose pattern the words contain; {@code []} when none does.
 * {@code semantic.example/halo/command} is the legacy command server (see {@link #command}).
 */
public class SemanticSite implements WebServer.Site {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^}]+)\\}");
    private static final String CN_DIGITS = "零一二三四五六七八九";
    private static final Pattern CN_DATE = Pattern.compile("大后天|后天|明天|今天|昨天|(下)?(?:周|星期|礼拜)([一二三四五六日天])|(\\d{1,2})月(\\d{1,2})[日号]|\\d{4}-\\d{2}-\\d{2}");
    private static final Pattern EN_DATE = Pattern.compile("(?i)\\b(?:the day after tomorrow|day after tomorrow|tomorrow|today|tonight|yesterday|(next |this )?(monday|tuesday|wednesday|thursday|friday|saturday|sunday)|\\d{4}-\\d{2}-\\d{2})\\b");
    private static final Pattern CN_TIME = Pattern.compile("(凌晨|早上|上午|中午|下午|傍晚|晚上)?([零一二两三四五六七八九十\\d]{1,3})[点:：](半|([零一二三四五六七八九十\\d]{1,3})分?)?");
    private static final Pattern EN_TIME = Pattern.compile("(?i)\\bat (\\d{1,2})(?::(\\d{2}))?\\s*(am|pm|a\\.m\\.|p\\.m\\.)?");

    private final boolean english;

    public SemanticSite(boolean english) {
        this.english = english;
    }

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        if (request.path.equals("/halo/command")) {
            return command(request);
        }
        JsonArray answers = new JsonArray();
        JsonObject answer = understand(String.valueOf(request.param("s")).trim(), request.param("location"));
        if (answer != null) {
            answers.add(answer);
        }
        return WebServer.Answer.json(answers.toString());
    }

    /**
     * The legacy command server (service.SemanticClient, form posts): "ask" answers the question
     * by the same rules (either language's), as {"action","param1","param2","message"} with the first two parameter
     * values (a chit-chat reply as plain text, nothing when no rule matches); "info" answers
     * {"function_code":""}, as no UWML functions are kept here.
     */
    private WebServer.Answer command(WebServer.Request request) {
        if (!"ask".equals(request.param("method"))) {
            return WebServer.Answer.json("{\"function_code\":\"\"}");
        }
        String question = String.valueOf(request.param("question")).trim();
        JsonObject answer = understand(question, null);
        if (answer == null) {
            // the command server serves both language modes: a question its own rules cannot place is tried with the other language's
            answer = new SemanticSite(!english).understand(question, null);
        }
        if (answer == null) {
            return WebServer.Answer.text("");
        }
        JsonObject param = answer.getAsJsonObject("param");
        List<String> values = new ArrayList<String>();
        for (Map.Entry<String, JsonElement> entry : param.getAsJsonObject("params").entrySet()) {
            values.add(entry.getValue().getAsString());
        }
        if (param.get("action").getAsString().equals("uInterest")) {
            return WebServer.Answer.text(values.get(0));
        }
        JsonObject command = new JsonObject();
        command.addProperty("action", param.get("action").getAsString());
        command.addProperty("param1", values.size() > 0 ? values.get(0) : "");
        command.addProperty("param2", values.size() > 1 ? values.get(1) : "");
        command.addProperty("message", question);
        return WebServer.Answer.json(command.toString());
    }

    /** The answer of the first rule that matches the words, or null. */
    JsonObject understand(String words, String location) {
        String lang = english ? "en" : "cn";
        List<String[]> rules = WebServer.table("semantic-rules.tsv");
        String filler = "$^";
        for (String[] rule : rules) {
            if (rule[0].equals(lang) && rule[1].equals("filler")) {
                filler = rule[2];
            }
        }
        for (String[] rule : rules) {
            if (!rule[0].equals(lang) || rule[1].equals("filler")) {
                continue;
            }
            Matcher m = Pattern.compile(rule[2], Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(words);
            if (!m.find()) {
                continue;
            }
            JsonObject params = new JsonObject();
            String templates = rule.length > 3 ? rule[3].trim() : "";
            // date and time words belong to the named groups only where the rule does not read them itself
            boolean dated = templates.contains("{date}") || templates.contains("{time}");
            for (String pair : templates.isEmpty() ? new String[0] : templates.split("\\|")) {
                int eq = pair.indexOf('=');
                params.addProperty(pair.substring(0, eq).trim(), expand(pair.substring(eq + 1).trim(), m, words, location, filler, dated));
            }
            JsonObject param = new JsonObject();
            param.addProperty("action", rule[1]);
            param.add("params", params);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", 1);
            answer.addProperty("matching", 0.9);
            answer.add("param", param);
            return answer;
        }
        return null;
    }

    /**
     * Fills a template: {date} and {time} from the words (yyyy-MM-dd, HH:mm:ss), {city} the city
     * the words name, else the place in the named group "city" as said, else the request's
     * location, {faa:group} the airport of the city in a named group, {cn:group} the Chinese name
     * of the city in a named group (else the group as said), {group} a named group of the rule's
     * pattern without filler words (and without date and time words when the rule reads {date}
     * or {time}).
     */
    private String expand(String template, Matcher m, String words, String location, String filler, boolean dated) {
        Matcher p = PLACEHOLDER.matcher(template);
        StringBuffer out = new StringBuffer();
        while (p.find()) {
            String name = p.group(1);
            String value;
            if (name.equals("date")) {
                value = date(words);
            } else if (name.equals("time")) {
                value = time(words);
            } else if (name.equals("city")) {
                String[] city = Cities.mentionedIn(words);
                String said = group(m, "city", filler, dated);
                value = city != null ? cityName(city) : !said.isEmpty() ? said : canonical(location == null ? "" : location);
            } else if (name.startsWith("faa:")) {
                String[] city = Cities.named(group(m, name.substring(4), filler, dated));
                value = city == null ? "" : city[Cities.AIRPORT];
            } else if (name.startsWith("cn:")) {
                value = group(m, name.substring(3), filler, dated);
                String[] city = Cities.named(value);
                value = city == null ? value : city[Cities.CN];
            } else {
                value = canonical(group(m, name, filler, dated));
            }
            p.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        p.appendTail(out);
        return out.toString();
    }

    private String group(Matcher m, String name, String filler, boolean dated) {
        String value;
        try {
            value = m.group(name);
        } catch (IllegalArgumentException noSuchGroup) {
            value = null;
        }
        if (value == null) {
            return "";
        }
        if (dated) {
            value = (english ? EN_DATE : CN_DATE).matcher(value).replaceAll(" ");
            value = (english ? EN_TIME : CN_TIME).matcher(value).replaceAll(" ");
        }
        String before;
        do {
            before = value;
            value = value.trim().replaceAll("(?i)" + filler, "").replaceAll("^[\\s,，。.?？!！:：]+|[\\s,，。.?？!！]+$", "");
        } while (!value.equals(before));
        return value;
    }

    private String canonical(String value) {
        String[] city = Cities.named(value);
        return city == null ? value : cityName(city);
    }

    private String cityName(String[] city) {
        return english ? city[Cities.EN] : city[Cities.CN];
    }

    /** The day the words name, yyyy-MM-dd; today when they name none. */
    private String date(String words) {
        LocalDate today = LocalDate.now();
        Matcher m = (english ? EN_DATE : CN_DATE).matcher(words);
        if (!m.find()) {
            return today.toString();
        }
        String w = m.group().toLowerCase(Locale.ROOT);
        if (w.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return w;
        }
        if (!english && m.group(3) != null) {
            return today.withMonth(Integer.parseInt(m.group(3))).withDayOfMonth(Integer.parseInt(m.group(4))).toString();
        }
        String day = english ? m.group(2) : m.group(2) == null ? null : String.valueOf("一二三四五六日".indexOf(m.group(2).replace("天", "日")) + 1);
        if (day != null) {
            DayOfWeek dow = english ? DayOfWeek.valueOf(day.toUpperCase(Locale.ROOT)) : DayOfWeek.of(Integer.parseInt(day));
            boolean next = english ? "next ".equalsIgnoreCase(m.group(1)) : m.group(1) != null;
            LocalDate from = next ? today.with(TemporalAdjusters.next(DayOfWeek.MONDAY)) : today;
            return from.with(TemporalAdjusters.nextOrSame(dow)).toString();
        }
        int offset = w.contains("大后天") ? 3 : w.contains("后天") || w.contains("after") ? 2
                : w.contains("明天") || w.equals("tomorrow") ? 1 : w.contains("昨天") || w.equals("yesterday") ? -1 : 0;
        return today.plusDays(offset).toString();
    }

    /** The time the words name, HH:mm:ss; the next full hour when they name none. */
    private String time(String words) {
        Matcher m = (english ? EN_TIME : CN_TIME).matcher(words);
        if (!m.find()) {
            return LocalTime.now().withMinute(0).withSecond(0).withNano(0).plusHours(1).toString() + ":00";
        }
        int hour;
        int minute;
        if (english) {
            hour = Integer.parseInt(m.group(1));
            minute = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
            hour += m.group(3) != null && m.group(3).toLowerCase(Locale.ROOT).startsWith("p") && hour < 12 ? 12 : 0;
        } else {
            hour = number(m.group(2));
            minute = "半".equals(m.group(3)) ? 30 : m.group(4) == null ? 0 : number(m.group(4));
            String part = m.group(1) == null ? "" : m.group(1);
            hour += (part.equals("下午") || part.equals("傍晚") || part.equals("晚上")) && hour < 12
                    || part.equals("中午") && hour < 11 ? 12 : 0;
        }
        return String.format("%02d:%02d:00", hour % 24, minute % 60);
    }

    /** A number in digits or Chinese numerals up to 99 (十二, 二十三, 两). */
    private static int number(String text) {
        if (text.matches("\\d+")) {
            return Integer.parseInt(text);
        }
        text = text.replace("两", "二");
        int ten = text.indexOf('十');
        if (ten < 0) {
            return CN_DIGITS.indexOf(text.charAt(0));
        }
        int tens = ten == 0 ? 1 : CN_DIGITS.indexOf(text.charAt(0));
        int ones = ten == text.length() - 1 ? 0 : CN_DIGITS.indexOf(text.charAt(ten + 1));
        return tens * 10 + ones;
    }
}
