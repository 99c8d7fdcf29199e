package com.beltebex.halo.service;

import com.beltebex.halo.semantic.HttpClient2;
import com.beltebex.halo.views.creates.impl.dispatch.AnswerHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The command server of the legacy command path. Every call is a form POST to DEFAULT_URL whose
 * "method" field says what is asked: "ask" with "question" returns the answer text (empty, a uwml
 * block, text with [FUNCTION:name:args], a JSON command or plain text); "info" with "code" and
 * "callmethod" getFunctionCode returns {"function_code": "..."}. Both return null when the request
 * fails.
 */
public class SemanticClient {

    public static final String DEFAULT_URL = "http://semantic.example/halo/command";

    /** Sends the handler's question (its action name) and returns the server's answer. */
    public static String askQuestion(AnswerHandler handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "ask");
        params.put("question", handler.getActionName());
        return postToDefaultUrl(params);
    }

    public static String postToDefaultUrl(Map<String, String> params) {
        return HttpClient2.postParams(DEFAULT_URL, params);
    }
}
