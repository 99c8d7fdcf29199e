/*
 * Builds the home screen modules named by action strings and delivers each one to a
 * ResultListener. loadModule checks the action against HomeModuleKeys. Listed actions go to
 * loadCard, which creates a card view wired to a HomeModuleCallback so clicks come back through
 * the same listener. Other actions go to dispatchSimpleCard, which either answers at once (top
 * image, help) or starts a background task (weather, news, the homeDoubanActive task) that is
 * handed the listener. An action matched by neither path produces no callback at all.
 */
package com.beltebex.halo.airport;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.beltebex.halo.config.ConstellationIndex;
import com.beltebex.halo.config.TopImages;
import com.beltebex.halo.data.HelpDataLoader;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.location.HomeModuleKeys;
import com.beltebex.halo.model.constellation.ConstellationSettingsVo;
import com.beltebex.halo.model.help.HelpVO;
import com.beltebex.halo.model.result.HelpResultVO;
import com.beltebex.halo.model.result.HomeTopImageResultVO;
import com.beltebex.halo.task.DoubanActiveTask;
import com.beltebex.halo.search.task.NewsSearchTask;
import com.beltebex.halo.search.task.WeatherTask;
import com.beltebex.halo.util.ConstellationUtils;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.LocationUtil;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.constellation.ConstellationItemView;
import com.beltebex.halo.views.creates.impl.constellation.EnConstellationItemView;
import com.beltebex.halo.views.creates.impl.home.AddCardView;
import com.beltebex.halo.views.creates.impl.routeplan.RoutePlanCreator;
import com.beltebex.halo.views.creates.impl.nearby.RecommendNearbyCreator;
import com.beltebex.halo.views.creates.impl.nearby.RecommendNearbyFallbackCreator;
import com.beltebex.halo.views.creates.impl.sports.SubscriptionEventCard;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("DefaultLocale")
public class HomeModuleLoader {

    /**
     * Context used for resources and saved settings, and for constructing the card views and
     * tasks.
     */
    private Activity activity;

    public HomeModuleLoader(Activity activity) {
        super();
        
        this.activity = activity;
    }

    /**
     * Exact, case-sensitive match against the module codes; no match sends the action to the
     * simple-card path.
     */
    private boolean isSpecialCard(String action){
        String[] moduleCode = HomeModuleKeys.getHomeModules();
        boolean isSpecial = false;
        for(String code : moduleCode){
            if(code.equals(action)){
                isSpecial = true;
                break;
            }
        }
        
        return isSpecial;
    }
    
    /**
     * Matching here ignores case, unlike loadCard, so "HOMEWEATHER" loads the weather card. An
     * unknown action falls through every branch and the callback is never called.
     */
    private void dispatchSimpleCard(ResultListener callback, String action){
        if(action.equalsIgnoreCase("homeTopImage")){
            this.loadTopImage(callback,action);
            
        } else if(action.equalsIgnoreCase("homeWeather")){
            this.loadWeather(callback,action);
        } else if(action.equalsIgnoreCase("homeDoubanActive")){
            this.loadDouban(callback,action);
        } else if(action.equalsIgnoreCase("homeNews")){
            this.loadNews(callback,action);
        } else if(action.equalsIgnoreCase("homeHelp")){
            this.loadHelp(callback,action);
        }
    }
    
    private void loadHelp(ResultListener callback, String action){
        List<HelpVO> helps = null;
        // The help list is chosen by AppState.englishMode and delivered synchronously.
        if(AppState.englishMode) {
            helps = HelpDataLoader.loadCnHelp(activity);
        } else {
            helps = HelpDataLoader.loadEnHelp(activity);
        }
        
        HelpResultVO vo = new HelpResultVO("",action, helps);
        callback.onResult(vo);
        
    }
    
    private void loadNews(ResultListener callback, String action){
        // The news task is started asynchronously with the fixed query "NBA" and is given the
        // callback to report through.
        new NewsSearchTask(activity,action,callback).execute("NBA");
    }
    
    /**
     * Picks one background from TopImages at random and delivers it synchronously.
     */
    private void loadTopImage(ResultListener callback, String action){
        HomeTopImageResultVO vo = new HomeTopImageResultVO(action);
        int randomImage = TopImages.randomTopImage();
        vo.setBgImg(randomImage);
        
        callback.onResult(vo);
    }
    
    private void loadWeather(ResultListener callback, String action){
        String city =null;
        // The last located city is read from saved settings. A lookup failure or an empty value
        // falls back to "San Francisco" before the weather task starts.
        try{
            city = LocationUtil.getLocateSetting(activity,"sp_last_locate_en_city");
        }catch(Exception e){
        }
        
        if(StringUtils.isEmpty(city)){
            city = "San Francisco";
        }
        new WeatherTask(action,callback).execute(city);
        
    }
    
    private void loadDouban(ResultListener callback, String action){
        // Starts the task with no arguments; the task is given the callback to report through.
        new DoubanActiveTask(activity,action,callback).execute(new String[0]);
    }
    
    @SuppressLint("DefaultLocale")
    private void loadCard(ResultListener callback,String action){
        
        // One listener is created per call, so every view shown for this action reports clicks
        // with this action and callback.
        ItemListener listener = new HomeModuleCallback(this, action, callback);
        
        if("homeNearbyRecommed".equals(action)){
            new RecommendNearbyCreator(activity,listener).show();
        }else if("homeConstellation".equals(action)){
            
            List<ConstellationSettingsVo> settings = ConstellationUtils.loadConstellationSettings(activity);
            // With no saved signs, one is chosen at random: Math.random() * 12 lies in [0, 12),
            // the cast gives 0 to 11, and adding 1 gives 1 to 12. The row whose second column
            // equals that index supplies the string resource id in its first column. If no row
            // matches, nothing is shown.
            if(settings.size() == 0){
                int index = (int)(Math.random() * 12) + 1;
                for (int[] row : ConstellationIndex.getConstellationTable()) {
                    if(row[1] == index){
                        int resid = row[0];
                        String name = HaloUtils.getStringResource(activity, resid);
                        new ConstellationItemView(activity,name,listener).show();
                        
                        break;
                    }
                }
            } else {
                // With saved settings, one view is shown per saved entry, in stored order.
                for(ConstellationSettingsVo settingVo : settings){
                    String name = HaloUtils.getStringResource(activity, settingVo.getNameResid());
                    new ConstellationItemView(activity,name,listener).show();
                }
            }
            
            
        }else if("homeEnConstellation".equals(action)){
            
            List<ConstellationSettingsVo> settings = ConstellationUtils.loadConstellationSettings(activity);
            // Same selection as the branch above, but shown with EnConstellationItemView.
            if(settings.size() == 0){
                int index = (int)(Math.random() * 12) + 1;
                for (int[] row : ConstellationIndex.getConstellationTable()) {
                    if(row[1] == index){
                        int resid = row[0];
                        String name = HaloUtils.getStringResource(activity, resid);
                        new EnConstellationItemView(activity,name,listener).show();
                        
                        break;
                    }
                }
            } else {
                for(ConstellationSettingsVo settingVo : settings){
                    String name = HaloUtils.getStringResource(activity, settingVo.getNameResid());
                    new EnConstellationItemView(activity,name,listener).show();
                }
            }
            
            
        }else if("homeRoutePlan".equals(action)){
            new RoutePlanCreator(activity, listener).show();
        } else if("homeEnNearbyRecommed".equals(action)){
            new RecommendNearbyFallbackCreator(activity, listener).show();
        } else if("homeAddMore".equals(action)){
            new AddCardView(activity, listener).show();
        } else if("homeSports".equals(action)){
        	// The four subscription actions share one card type and differ only in the numeric
        	// argument passed.
        	new SubscriptionEventCard(activity, 1, listener).show();
        } else if("homeDiscont".equals(action)){
        	new SubscriptionEventCard(activity, 2, listener).show();
        } else if("homeConcert".equals(action)){
        	new SubscriptionEventCard(activity, 3, listener).show();
        } else if("homeLatestFilm".equals(action)){
        	new SubscriptionEventCard(activity, 4, listener).show();
        }
        
    }
    
    /**
     * Entry point that routes the action to the special-card or simple-card path. The callback may
     * be called synchronously, later from a task, on clicks, or not at all.
     */
    public void loadModule(ResultListener callback,String action){
        if(isSpecialCard(action)){
            loadCard(callback,action);
        }
           
        else {
            dispatchSimpleCard(callback,action); // simple cards
        }
        
        
    }
    
    
}
