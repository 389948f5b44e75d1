package com.tordalio.fansclub.module.search.adapter;

import com.tordalio.fansclub.module.im.ui.adapter.TeamListAdapter;

/**
 * 搜索适配器
 */
public class ImSearchBase extends TeamListAdapter {

}
