/*
 * Builds the content for a home-screen card named by an action key and hands it to a
 * ResultListener. loadHomeCard first checks the key against HomeModuleKeys. Those keys get locally
 * built views whose clicks reach the listener through ViewActionCallback, and all other keys go to
 * dispatchHomeCard. Help, reminder, suggestion, map and top-image cards call the listener at once.
 * News and Douban cards start tasks and the weather card passes a HomeWeatherCallback, so those
 * results arrive later through the same listener.
 */
package com.beltebex.halo.data;

import android.app.Activity;

import com.beltebex.halo.config.ConstellationIndex;
import com.beltebex.halo.config.TopImages;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.location.HomeModuleKeys;
import com.beltebex.halo.model.constellation.ConstellationSettingsVo;
import com.beltebex.halo.model.help.HelpVO;
import com.beltebex.halo.model.remind.RemindVO;
import com.beltebex.halo.model.result.HelpResultVO;
import com.beltebex.halo.model.result.HomeMapDataResultVO;
import com.beltebex.halo.model.result.HomeTopImageResultVO;
import com.beltebex.halo.model.result.RemindResultVO;
import com.beltebex.halo.model.result.SuggestionResultVO;
import com.beltebex.halo.model.weather.TemperatureVO;
import com.beltebex.halo.task.DoubanActiveTask;
import com.beltebex.halo.task.NewsTask;
import com.beltebex.halo.util.ConstellationUtils;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.LocationUtil;
import com.beltebex.halo.util.WeatherUtils;
import com.beltebex.halo.views.callback.ItemListener;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.constellation.ConstellationItemView;
import com.beltebex.halo.views.creates.impl.constellation.EnConstellationItemView;
import com.beltebex.halo.views.creates.impl.home.AddCardView;
import com.beltebex.halo.views.creates.impl.routeplan.RoutePlanCreator;
import com.beltebex.halo.views.creates.impl.nearby.RecommendNearbyCreator;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeCardLoader {

	private Activity activity;
	public HomeCardLoader(Activity activity) {
		this.activity = activity;
	}
	/**
	 * Splits a range such as "12℃ ~ 20℃": spaces are removed and the text is split on "~", so the
	 * first part becomes low "12" and the second high "20"; a single value like "25℃" sets both to
	 * "25", and any other part count leaves both empty.
	 */
	public static TemperatureVO parseTemperatureRange(String temperatureRange){
		String removeSpace = temperatureRange.replaceAll(" ", "");
		String[] highLow = removeSpace.split("~");
		String lowTemp = "";
		String highTemp = "";
		if(highLow.length == 2){
			lowTemp = highLow[0].replace("℃", "");
			highTemp = highLow[1].replace("℃", "");
		}else if(highLow.length == 1){
			lowTemp = highLow[0].replace("℃", "");
			highTemp = highLow[0].replace("℃", "");
		}
		return new TemperatureVO(lowTemp, highTemp);
	}
	/**
	 * Keys are compared ignoring case; a key that matches no branch produces no call to the
	 * listener.
	 */
	private void dispatchHomeCard(ResultListener callback,String action){
		if(action.equalsIgnoreCase("homeTopImage")){
			addTopImageCard(callback,action);
		}else if(action.equalsIgnoreCase("homeMap")){
			addMapCard(callback,action);
		}else if(action.equalsIgnoreCase("homeWeather")){
			addWeatherCard(callback,action);
		}else if(action.equalsIgnoreCase("homeDoubanActive")){
			addDoubanCard(callback,action);
		}else if(action.equalsIgnoreCase("homeNews")){
			addNewsCard(callback,action);
		}else if(action.equalsIgnoreCase("homeSugguestion")){
			addSuggestionCard(callback,action);
		}else if(action.equalsIgnoreCase("homeRemind")){
			addRemindCard(callback,action);
		}else if(action.equalsIgnoreCase("homeHelp")){
			addHelpCard(callback,action);
		}
		
	}
	/**
	 * Unlike dispatchHomeCard, membership here uses exact, case-sensitive equality.
	 */
	private boolean isNativeCardKey(String key){
		boolean found = false;
		String[] items = HomeModuleKeys.getHomeModules();
		for(String item : items){
			if(item.equals(key)){
				found = true;
				break;
			}
		}
		return found;
	}
	private void addHelpCard(ResultListener callback,String action){
		List<HelpVO> helpLst = null;
		if(AppState.englishMode){
			helpLst = HelpDataLoader.loadCnHelp(activity);
		}else{
			helpLst = HelpDataLoader.loadEnHelp(activity);
		}
		HelpResultVO resultVo = new HelpResultVO("",action,helpLst);
		callback.onResult(resultVo);
	}
	private void addRemindCard(ResultListener callback,String action){
		List<RemindVO> dataLst = RemindStore.getReminders(activity);
		// Removes expired reminders in place; i steps back after each removal so the element that
		// shifted into slot i is checked too, e.g. for [expired, fresh] removing the first sets i
		// to -1 and the next pass checks fresh at 0.
		for(int i = 0; i < dataLst.size(); i++){
			if(dataLst.get(i).isExpired()){
				dataLst.remove(i);
				i--;
			}
		}
		RemindResultVO resultVo = new RemindResultVO("",action,dataLst);
		callback.onResult(resultVo);
		
	}
	private void addSuggestionCard(ResultListener callback,String action){
		SuggestionResultVO resultVo = new SuggestionResultVO("", action);
		callback.onResult(resultVo);
	}
	private void addNewsCard(ResultListener callback,String action){
		// NewsTask receives the listener and delivers the news result itself, so nothing is passed
		// to callback here.
		NewsTask newsTask = new NewsTask(activity, null, "", action, callback);
		newsTask.execute();
	}
	private void addMapCard(ResultListener callback,String action){
		HomeMapDataResultVO resultVo = new HomeMapDataResultVO(action,12);
		callback.onResult(resultVo);
	}
	private void addTopImageCard(ResultListener callback,String action){
		HomeTopImageResultVO resultVo = new HomeTopImageResultVO(action);
		resultVo.setBgImg(TopImages.randomTopImage());
		callback.onResult(resultVo);
	}
	private void addWeatherCard(ResultListener callback,String action){
		String city = "";
		try{
		  // The saved city is preferred; the fixed default city applies only when reading it
		  // throws and AppState has no city either.
		  city = LocationUtil.getLocateSetting(activity, "sp_last_locate_cn_city");
        }catch(Exception e){
      	  city = AppState.getCity();
      	  if(StringUtils.isEmpty(city)){
      		 city = "上海";
      	  }
        }
		// An empty saved city falls back to AppState's city, which may itself be empty; no default
		// is applied on this path.
		if(StringUtils.isEmpty(city)){
			city = AppState.getCity();
		}
		// The weather result reaches callback only through HomeWeatherCallback, which also carries
		// the resolved city as the card's city name.
		WeatherUtils.loadWeather(city,activity,new HomeWeatherCallback(city,action,callback));
	}
	private void addDoubanCard(ResultListener callback,String action){
		new DoubanActiveTask(activity, action, callback).execute(new String[0]);
	}
	private void addNativeViewCard(ResultListener callback,String action){
		// One listener wraps this action for every view built below, so each click reports the
		// same action key.
		ItemListener itemLister = new ViewActionCallback(action, callback);
		if("homeNearbyRecommed".equals(action)){
			new RecommendNearbyCreator(activity,itemLister).create();
		}else if("homeConstellation".equals(action)){
			List<ConstellationSettingsVo> vos = ConstellationUtils.loadConstellationSettings(activity);
			// With no saved constellation settings one constellation is picked at random:
			// Math.random() lies in [0,1), so cs * 12 + 1 truncates to 1..12, e.g. 0.5 gives 7,
			// and the table row whose second value equals it supplies the string resource in its
			// first value.
			if(vos.size() == 0){
				double cs = Math.random();
				int index = (int) (cs * 12 + 1);
				for(int[] dd: ConstellationIndex.getConstellationTable()){
					if(dd[1] == index){
					  String cname = HaloUtils.getStringResource(activity, dd[0]);
					  new ConstellationItemView(activity,cname,itemLister).create();
					  break;
					}
				}
			}else{
				// Otherwise one item view is built per saved setting, named from that setting's
				// string resource.
				for(ConstellationSettingsVo vo : vos){
					String cname = HaloUtils.getStringResource(activity, vo.getNameResid());
					new ConstellationItemView(activity,cname,itemLister).create();
				}
			}
		}else if("homeEnConstellation".equals(action)){
			List<ConstellationSettingsVo> vos = ConstellationUtils.loadConstellationSettings(activity);
			// Same random pick as the Chinese branch, but the English item view is built.
			if(vos.size() == 0){
				double cs = Math.random();
				int index = (int) (cs * 12 + 1);
				for(int[] dd: ConstellationIndex.getConstellationTable()){
					if(dd[1] == index){
					  String cname = HaloUtils.getStringResource(activity, dd[0]);
					  new EnConstellationItemView(activity,cname,itemLister).create();
					  break;
					}
				}
			}else{
				for(ConstellationSettingsVo vo : vos){
					String cname = HaloUtils.getStringResource(activity, vo.getNameResid());
					new EnConstellationItemView(activity,cname,itemLister).create();
				}
			}
		}else if("homeRoutePlan".equals(action)){
			new RoutePlanCreator(activity,itemLister).create();
		}else if("homeAddMore".equals(action)){
			new AddCardView(activity,itemLister).create();
		}
	}
	/**
	 * Routes one action key; depending on the key, the listener is called right away, later by a
	 * task or callback, or not at all.
	 */
	public void loadHomeCard(ResultListener callback,String action){
		if(isNativeCardKey(action)){// 本地View
			addNativeViewCard(callback,action);
		}else{// 服务端数据
			dispatchHomeCard(callback,action);
		}
	}
	
}
