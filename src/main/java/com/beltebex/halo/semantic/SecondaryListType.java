/*
 * TypeToken subclass that captures List<SemanticAnswer> so Gson can parse a JSON array into that
 * typed list.
 */
package com.beltebex.halo.semantic;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.semantic.SemanticAnswer;

import java.util.List;

class SecondaryListType extends TypeToken<List<SemanticAnswer>> {

    final SecondaryFetchTask owner;

    SecondaryListType(SecondaryFetchTask owner) {
        this.owner = owner;
    }
}
