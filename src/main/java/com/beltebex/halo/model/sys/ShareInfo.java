package com.beltebex.halo.model.sys;

public class ShareInfo {
}
