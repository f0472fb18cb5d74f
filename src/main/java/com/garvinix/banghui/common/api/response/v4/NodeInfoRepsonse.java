package com.garvinix.banghui.common.api.response.v4;

/**
 * Answer of the node key info query. Nothing in it is read.
 */
public class NodeInfoRepsonse {

}
