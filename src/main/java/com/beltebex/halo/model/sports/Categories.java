package com.beltebex.halo.model.sports;

/**
 * Categories of an event (EventRtnVo.categories).
 */
public class Categories {
}
