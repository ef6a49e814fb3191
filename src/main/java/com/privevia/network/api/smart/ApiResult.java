package com.privevia.network.api.smart;

/**
 * The {"code","msg","data"} envelope every backend call answers with; fastjson fills the public
 * fields. A call succeeded when the server answers code 200; any other code is a failure whose
 * msg is shown to the user.
 */
public class ApiResult<T> {
    public static final int CODE_SUCCESS = 200;

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
