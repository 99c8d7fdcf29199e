/*
 * TypeToken subclass that captures List<SemanticAnswer> so Gson can turn a JSON array into that
 * list type.
 */
package com.beltebex.halo.semantic;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.semantic.SemanticAnswer;

import java.util.List;

class PrimaryListType extends TypeToken<List<SemanticAnswer>> {

    final PrimaryFetchTask owner;

    PrimaryListType(PrimaryFetchTask owner) {
        this.owner = owner;
    }
}
