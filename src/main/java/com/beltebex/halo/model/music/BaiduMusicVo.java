package com.beltebex.halo.model.music;

/**
 * Holds one song for display and playback: names of song, singer and album, picture links in
 * several sizes, a download URL, a song ID and a play status. The status is a plain int; the two
 * constants name its values 0 and 1, and it starts at 0.
 */
public class BaiduMusicVo
{
  /**
   * Values for songStatus: MUSIC_NO_PLAY is 0 and MUSIC_PLAYING is 1.
   */
  public static final int MUSIC_NO_PLAY = 0;
  public static final int MUSIC_PLAYING = 1;
  private String album;
  private String albumPicLarge;
  private String albumPicSmall;
  private String singer;
  private String singerPicLarge;
  private String singerPicSmall;
  private String song;
  private String songDownloadUrl;
  private String songPicBig;
  private String songPicRadio;
  private String songPicSmall;
  private String song_id;
  /**
   * Starts at 0, equal to MUSIC_NO_PLAY, so a new object counts as not playing until setSongStatus
   * is called.
   */
  private int songStatus = 0;

  public String getAlbum()
  {
    return this.album;
  }

  public String getAlbumPicLarge()
  {
    return this.albumPicLarge;
  }

  public String getAlbumPicSmall()
  {
    return this.albumPicSmall;
  }

  public String getSinger()
  {
    return this.singer;
  }

  public String getSingerPicLarge()
  {
    return this.singerPicLarge;
  }

  public String getSingerPicSmall()
  {
    return this.singerPicSmall;
  }

  public String getSong()
  {
    return this.song;
  }

  public String getSongDownloadUrl()
  {
    return this.songDownloadUrl;
  }

  public String getSongPicBig()
  {
    return this.songPicBig;
  }

  public String getSongPicRadio()
  {
    return this.songPicRadio;
  }

  public String getSongPicSmall()
  {
    return this.songPicSmall;
  }

  public int getSongStatus()
  {
    return this.songStatus;
  }

  public String getSong_id()
  {
    return this.song_id;
  }

  public void setAlbum(String album)
  {
    this.album = album;
  }

  public void setAlbumPicLarge(String albumPicLarge)
  {
    this.albumPicLarge = albumPicLarge;
  }

  public void setAlbumPicSmall(String albumPicSmall)
  {
    this.albumPicSmall = albumPicSmall;
  }

  public void setSinger(String singer)
  {
    this.singer = singer;
  }

  public void setSingerPicLarge(String singerPicLarge)
  {
    this.singerPicLarge = singerPicLarge;
  }

  public void setSingerPicSmall(String singerPicSmall)
  {
    this.singerPicSmall = singerPicSmall;
  }

  public void setSong(String song)
  {
    this.song = song;
  }

  public void setSongDownloadUrl(String songDownloadUrl)
  {
    this.songDownloadUrl = songDownloadUrl;
  }

  public void setSongPicBig(String songPicBig)
  {
    this.songPicBig = songPicBig;
  }

  public void setSongPicRadio(String songPicRadio)
  {
    this.songPicRadio = songPicRadio;
  }

  public void setSongPicSmall(String songPicSmall)
  {
    this.songPicSmall = songPicSmall;
  }

  /**
   * Stores any int without checking it against MUSIC_NO_PLAY or MUSIC_PLAYING, so a value such as
   * 2 is kept as is and matches neither constant.
   */
  public void setSongStatus(int songStatus)
  {
    this.songStatus = songStatus;
  }

  public void setSong_id(String song_id)
  {
    this.song_id = song_id;
  }
}
