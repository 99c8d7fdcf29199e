/*
 * Gives Gson the List<HelpVO> type for parsing the English help asset.
 */
package com.beltebex.halo.data;

import com.google.gson.reflect.TypeToken;
import com.beltebex.halo.model.help.HelpVO;

import java.util.List;

class EnHelpTypeToken extends TypeToken<List<HelpVO>> {}
