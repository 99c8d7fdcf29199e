package com.beltebex.halo.model.music;

/**
 * A song file on the device.
 */
public class NativeMusicVo {
	private String name;
	private String path;
	private String singer;
	private String extension;
	private int songStatus;

	public NativeMusicVo(String name, String path, String singer, String extension) {
		this.name = name;
		this.path = path;
		this.singer = singer;
		this.extension = extension;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public String getSinger() {
		return singer;
	}

	public int getSongStatus() {
		return songStatus;
	}

	public void setSongStatus(int songStatus) {
		this.songStatus = songStatus;
	}
}
