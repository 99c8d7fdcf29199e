/*
 * Turns a request's query into an answer string, then sorts that answer into empty, raw UWML, a
 * [FUNCTION:...] call, a brace-wrapped JSON command or plain text, and calls the matching
 * AnswerHandler callback. handleRequest stores the answer, and dispatch later reads it back
 * through getAnswerValue. Function and JSON commands look up UWML code by name through UwmlHelper
 * and end in sendUwmlResult, while malformed calls end in sendUwmlStatus. Each outcome stores a
 * result map on the handler before its callback fires.
 */
package com.beltebex.halo.command;

import com.beltebex.halo.data.SafeStrings;
import com.beltebex.halo.data.UwmlHelper;
import com.beltebex.halo.service.SemanticClient;
import com.beltebex.halo.task.StateSyncTask;
import com.beltebex.halo.views.creates.impl.dispatch.AnswerHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommandHandler {

    /**
     * Removes every 卸载 and 。 and upper-cases what is left into a single-quoted JSON-like string
     * with action UNINSTALL; for the query 卸载maps, param1 becomes MAPS. Because it starts with {
     * and ends with }, dispatch routes it to handleJsonCommand.
     */
    private static String buildUninstallCommand(String query) {
        String value = query.replace("卸载", "");
        if (value.indexOf("。") >= 0) {
            value = value.replace("。", "");
        }
        return "{'message':'卸载应用','param1':'" + value.toUpperCase() + "','param2':'','action':'UNINSTALL'}";
    }

    /**
     * Codes are 0 format error, 2 empty content and 3 empty code; any other value keeps the
     * success text. Every status, even that one, is reported through onError.
     */
    private static void sendUwmlStatus(int status, AnswerHandler handler) {
        String msg = "UWML成功";
        if (status == 0) {
            msg = "UWML格式错误";
        }
        if (status == 2) {
            msg = "UWML内容为空";
        }
        if (status == 3) {
            msg = "UWML编码为空";
        }
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("command", "uwml");
        resultMap.put("status", status);
        handler.setResultMap(resultMap);
        handler.onError(status, msg, handler.getAnswerValue());
    }

    public static void startAppSearch(AnswerHandler requestObject) {
        new StateSyncTask(requestObject).execute(new String[0]);
    }

    /**
     * A missing action, param1, param2 or message key makes getString throw; the exception is only
     * printed, so no callback fires. A blank action is ignored.
     */
    private static void handleJsonCommand(String answerValue, AnswerHandler requestObject) {
        try {
            JSONObject json = new JSONObject(answerValue);
            String action = SafeStrings.trimOrEmpty(json.getString("action"));
            if (action.length() > 0) {
                String code = SafeStrings.trimOrEmpty(UwmlHelper.fetchFunctionCode(action));
                String param1 = SafeStrings.trimOrEmpty(json.getString("param1"));
                String param2 = SafeStrings.trimOrEmpty(json.getString("param2"));
                List params = new ArrayList();
                params.add(param1);
                params.add(param2);
                // An action with UWML code found by UwmlHelper is answered as UWML; otherwise the
                // action, its message and both params go to onActionResult with status 1.
                if (code.length() > 0) {
                    sendUwmlResult(code, params, requestObject);
                } else {
                    Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put("command", json.get("action"));
                    resultMap.put("status", Integer.valueOf(1));
                    resultMap.put("result", json.getString("message"));
                    resultMap.put("params", params);
                    requestObject.setDataMap(resultMap);
                    requestObject.onActionResult(1, json.getString("action"), json.getString("message"), params);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void sendUwmlResult(String code, List<String> params, AnswerHandler requestObject) {
        String trimmed = SafeStrings.trimOrEmpty(code);
        // Code that is empty after trimming is reported as status 2.
        if (trimmed.length() == 0) {
            sendUwmlStatus(2, requestObject);
            return;
        }
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("command", "uwml");
        dataMap.put("status", 1);
        dataMap.put("result", trimmed);
        // The map always gets a list, but handleAnswer receives params as passed, which is null
        // for raw UWML coming from dispatch.
        if (params != null) {
            dataMap.put("params", params);
        } else {
            dataMap.put("params", new ArrayList<>());
        }
        requestObject.setExtraParams(dataMap);
        requestObject.handleAnswer(1, trimmed, params);
    }

    public static void handleRequest(AnswerHandler requestObject) {
        String query = SafeStrings.trimOrEmpty(requestObject.getActionName());
        // A query starting with 卸载 never reaches SemanticClient.
        String payload = query.startsWith("卸载") ? buildUninstallCommand(query) : SafeStrings.trimOrEmpty(SemanticClient.askQuestion(requestObject));
        requestObject.setAnswerValue(payload);
    }

    private static void sendNormalResult(String text, AnswerHandler requestObject) {
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("command", "normal");
        infoMap.put("status", 1);
        infoMap.put("result", text);
        requestObject.setInfoMap(infoMap);
        requestObject.onMessage(text);
    }

    /**
     * Checks run in order, so a UWML document that contains a [FUNCTION: tag is still sent whole
     * as UWML, and a JSON object whose text contains that tag is treated as a function call.
     */
    public static void dispatch(AnswerHandler handler) {
        String value = SafeStrings.trimOrEmpty(handler.getAnswerValue());
        if (value.length() == 0) {
            handleEmpty(handler);
        } else if ((value.toLowerCase().startsWith("<uwml") && value.toLowerCase().endsWith("</uwml>"))) {
            sendUwmlResult(value, null, handler);
        } else {
            // Function calls are written as [FUNCTION:name:arg1:arg2...]
            int index = value.toUpperCase().indexOf("[FUNCTION:");
            // The tag search ignores case, and any text before the tag or after the first ] is
            // dropped; for [FUNCTION:open:a:b] the name is open and the params are [a, b].
            if (index >= 0) {
                String afterTag = value.substring(index + "[FUNCTION:".length());
                int endIndex = afterTag.indexOf("]");
                // A missing ], or an empty segment such as [FUNCTION:], is a format error (status
                // 0).
                if (endIndex < 0) {
                    sendUwmlStatus(0, handler);
                    return;
                }
                String segment = SafeStrings.trimOrEmpty(afterTag.substring(0, endIndex));
                if (segment.length() == 0) {
                    sendUwmlStatus(0, handler);
                    return;
                }
                // split drops trailing empty strings, so open:a: yields params [a]; a leading
                // colon, as in [FUNCTION::x], leaves an empty name and gives status 3.
                String[] parts = segment.split(":");
                String functionName = SafeStrings.trimOrEmpty(parts[0]);
                if (functionName.length() == 0) {
                    sendUwmlStatus(3, handler);
                    return;
                }
                // An unknown name is not rejected here; if the lookup result is empty,
                // sendUwmlResult reports status 2.
                String uwmlRaw = UwmlHelper.fetchFunctionCode(functionName);
                List params = new ArrayList();
                for (int i = 1; i < parts.length; i++) {
                    String arg = SafeStrings.trimOrEmpty(parts[i]);
                    params.add(arg);
                }
                sendUwmlResult(uwmlRaw, params, handler);
            } else if (value.startsWith("{") && value.endsWith("}")) {
                handleJsonCommand(value, handler);
            } else {
                sendNormalResult(value, handler);
            }
        }
    }

    /**
     * An empty answer ends the handler through onDestroy, without storing any result map.
     */
    private static void handleEmpty(AnswerHandler handler) {
        handler.onDestroy();
    }
}
