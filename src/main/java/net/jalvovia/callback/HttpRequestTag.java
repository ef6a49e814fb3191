package net.jalvovia.callback;

//JSONObject请求的回调标记
public interface HttpRequestTag {
}
