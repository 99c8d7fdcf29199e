/*
 * Result wrapper adding a list of BaiduMusicVo to BaseResultVO. It mirrors MusicResultVO,
 * including the musicList name, but holds a different element type.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.music.BaiduMusicVo;

import java.util.List;

public class NewMusicResultVO extends BaseResultVO {

    private static final long serialVersionUID = 1L;

    /**
     * Package-private and stored by reference; null after the no-argument constructor.
     */
    List<BaiduMusicVo> musicList;

    public NewMusicResultVO() {
        super();
    }

    public NewMusicResultVO(String errno, String responseMessage,
                            List<BaiduMusicVo> musicList) {
        super(errno, responseMessage);
        this.musicList = musicList;
    }

    public List<BaiduMusicVo> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<BaiduMusicVo> musicList) {
        this.musicList = musicList;
    }


}
