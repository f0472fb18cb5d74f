/*
 * Reads a raw JSON resource and turns each element of its "data" array into a DeviceVersion. Each
 * DeviceVersion carries the MCU type, AB type, node key, control type and product series strings.
 * The single static method does all the work and returns null if reading or parsing fails.
 */
package com.garvinix.banghui.module.main.main.device.settings.newfirmwareupdate;

import android.content.Context;

import com.garvinix.banghui.common.bbrentity.v4.DeviceVersion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonOtaLoader {

    public static DeviceVersion[] loadJsonAndParseToModel(Context context, int resourceId) {
        try (InputStream inputStream = context.getResources().openRawResource(resourceId);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            // 读取文件内容
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // Lines are appended with no separator between them, so the JSON text must not depend
            // on line breaks.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            String jsonString = stringBuilder.toString();


            // 解析JSON数据并映射到Java对象
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // The result is sized from the "data" length, so an empty array gives an empty result
            // rather than null.
            DeviceVersion[] items = new DeviceVersion[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemJson = jsonArray.getJSONObject(i);
                DeviceVersion item = new DeviceVersion();
                // getString throws JSONException when a key is absent, which aborts the whole load
                // and returns null instead of a partly filled array.
                item.setMcuType(itemJson.getString("mcuType"));
                item.setAbType(itemJson.getString("abType"));
                item.setNodeKey(itemJson.getString("nodeKey"));
                item.setCtlType(itemJson.getString("ctlType"));
                item.setProductSeries(itemJson.getString("productSeries"));
                items[i] = item;
            }
            return items;
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
