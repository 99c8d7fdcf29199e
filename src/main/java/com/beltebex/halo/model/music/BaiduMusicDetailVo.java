/*
 * Plain holder for the details of one song: IDs, names, links to the song, lyrics and pictures,
 * format, rate, size, time and version. Each getter and setter reads or replaces its field with no
 * checks. albumId, copyType, linkCode and time are ints while the other IDs and size are Strings,
 * so the two kinds behave differently when never set: ints read as 0, Strings as null.
 */
package com.beltebex.halo.model.music;

public class BaiduMusicDetailVo {
  /**
   * An unset int field reads as 0, which cannot be told apart from a real 0; a missing album ID
   * looks the same as album 0.
   */
  private int albumId;
  private String albumName;
  /**
   * The artist ID is a String although the album ID is an int, so moving a value between the two
   * needs parsing or formatting.
   */
  private String artistId;
  private String artistName;
  private int copyType;
  private String format;
  private int linkCode;
  private String lrcLink;
  private String queryId;
  private String rate;
  private String relateStatus;
  private String resourceType;
  private String showLink;
  /**
   * Size is kept as text; no unit or number format is enforced.
   */
  private String size;
  private String songId;
  private String songLink;
  private String songName;
  private String songPicBig;
  private String songPicRadio;
  private String songPicSmall;
  /**
   * Stored exactly as given, with no unit conversion; reads as 0 when unset.
   */
  private int time;
  private String version;

  /**
   * Returns 0, not null, when the album ID was never set.
   */
  public int getAlbumId()
  {
    return this.albumId;
  }

  public String getAlbumName()
  {
    return this.albumName;
  }

  public String getArtistId()
  {
    return this.artistId;
  }

  public String getArtistName()
  {
    return this.artistName;
  }

  public int getCopyType()
  {
    return this.copyType;
  }

  public String getFormat()
  {
    return this.format;
  }

  public int getLinkCode()
  {
    return this.linkCode;
  }

  public String getLrcLink()
  {
    return this.lrcLink;
  }

  public String getQueryId()
  {
    return this.queryId;
  }

  public String getRate()
  {
    return this.rate;
  }

  public String getRelateStatus()
  {
    return this.relateStatus;
  }

  public String getResourceType()
  {
    return this.resourceType;
  }

  public String getShowLink()
  {
    return this.showLink;
  }

  public String getSize()
  {
    return this.size;
  }

  public String getSongId()
  {
    return this.songId;
  }

  public String getSongLink()
  {
    return this.songLink;
  }

  public String getSongName()
  {
    return this.songName;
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

  public int getTime()
  {
    return this.time;
  }

  public String getVersion()
  {
    return this.version;
  }

  /**
   * Accepts any int, negatives included, without validation.
   */
  public void setAlbumId(int albumId)
  {
    this.albumId = albumId;
  }

  public void setAlbumName(String albumName)
  {
    this.albumName = albumName;
  }

  public void setArtistId(String artistId)
  {
    this.artistId = artistId;
  }

  public void setArtistName(String artistName)
  {
    this.artistName = artistName;
  }

  public void setCopyType(int copyType)
  {
    this.copyType = copyType;
  }

  public void setFormat(String format)
  {
    this.format = format;
  }

  public void setLinkCode(int linkCode)
  {
    this.linkCode = linkCode;
  }

  public void setLrcLink(String lrcLink)
  {
    this.lrcLink = lrcLink;
  }

  public void setQueryId(String queryId)
  {
    this.queryId = queryId;
  }

  public void setRate(String rate)
  {
    this.rate = rate;
  }

  public void setRelateStatus(String relateStatus)
  {
    this.relateStatus = relateStatus;
  }

  public void setResourceType(String resourceType)
  {
    this.resourceType = resourceType;
  }

  public void setShowLink(String showLink)
  {
    this.showLink = showLink;
  }

  public void setSize(String size)
  {
    this.size = size;
  }

  public void setSongId(String songId)
  {
    this.songId = songId;
  }

  public void setSongLink(String songLink)
  {
    this.songLink = songLink;
  }

  public void setSongName(String songName)
  {
    this.songName = songName;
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

  public void setTime(int time)
  {
    this.time = time;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }
}
