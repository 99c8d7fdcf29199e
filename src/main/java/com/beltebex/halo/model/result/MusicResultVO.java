/*
 * Result wrapper adding a list of MusicNewVO to BaseResultVO. NewMusicResultVO has the same shape
 * and field name, musicList, but a different element type, so the two are not interchangeable.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.music.MusicNewVO;

import java.util.List;

public class MusicResultVO extends BaseResultVO {
    private static final long serialVersionUID = 1L;

    /**
     * Package-private and stored by reference; null after the no-argument constructor.
     */
    List<MusicNewVO> musicList;

    public MusicResultVO() {
        super();
    }

    public MusicResultVO(String errno, String responseMessage,
                         List<MusicNewVO> musicList) {
        super(errno, responseMessage);
        this.musicList = musicList;
    }

    public List<MusicNewVO> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<MusicNewVO> musicList) {
        this.musicList = musicList;
    }


}
