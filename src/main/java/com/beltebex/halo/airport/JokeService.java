/*
 * Fetches a batch of jokes over HTTP and returns one at random. getRandomJoke reads the reply's
 * "value" array, and parseJokes deserializes it with Gson. toJokeVos then wraps each joke text in
 * a JokeVO, and one entry is picked with HaloUtils.randomInt.
 */
package com.beltebex.halo.airport;

import com.google.gson.Gson;
import com.beltebex.halo.model.joke.JokeEnVo;
import com.beltebex.halo.model.joke.JokeVO;
import com.beltebex.halo.semantic.HttpClient2;
import com.beltebex.halo.util.HaloUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JokeService {

    /**
     * No jokes in the reply gives null. Any exception, such as a failed request or malformed JSON,
     * gives JokeVO("", ""), so callers must handle both.
     */
    public static JokeVO getRandomJoke(){
        JokeVO jokeVO;
        List<JokeEnVo> jokes = new ArrayList<JokeEnVo>();
        try {
            String url = "http://api.icndb.com/jokes/random/";
            int number = 10;// receive 10 jokes
            url = url+number;
            System.out.println("en version joke url ===>"+url);
            String jsonString = HttpClient2.get(url);
            JSONObject jsonObject = new JSONObject(jsonString);
            if(jsonObject.has("value")){
                JSONArray jsonArray = jsonObject.getJSONArray("value");

                if (jsonArray != null && jsonArray.length() > 0) {
                    jokes = parseJokes(jsonArray);
                }
            }
 
	        List<JokeVO> jokeVos = new ArrayList<JokeVO>();
	        if (jokes != null && jokes.size() > 0) {
	            jokeVos = toJokeVos(jokes);
	        }
	
	        if (jokeVos != null && jokeVos.size() > 0) {
	            jokeVO = jokeVos.get(HaloUtils.randomInt(jokeVos.size()));
	        }
	        else {
	            jokeVO = null;
	        }
	        
        } catch (Exception e) {
            e.printStackTrace();
            jokeVO = new JokeVO("","");
        }
        

        return jokeVO;
    }
    
    public static List<JokeVO> toJokeVos(List<JokeEnVo> jokes){
        
        List<JokeVO> jokeVos = new ArrayList<JokeVO>();
        for (JokeEnVo joke : jokes) {
            // Only the joke text is kept; the second field is always empty.
            jokeVos.add(new JokeVO(joke.getJoke(), ""));
        }
        
        return jokeVos;
        
    }

    public static List<JokeEnVo> parseJokes(JSONArray array) {

        Gson gson = new Gson();
        // Gson maps each array element to JokeEnVo using the type captured by JokeListType.
        List<JokeEnVo> list = gson.fromJson(array.toString(), new JokeListType().getType());
        return list;

    }

}
