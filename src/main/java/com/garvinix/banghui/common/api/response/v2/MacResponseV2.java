package com.garvinix.banghui.common.api.response.v2;

import com.garvinix.banghui.common.api.response.v2.common.BaseResponseV2;

import java.util.List;

/**
 * 验证 mac 地址
 */
public class MacResponseV2 extends BaseResponseV2<List<String>> {

}
