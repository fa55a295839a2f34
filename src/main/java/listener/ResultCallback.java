/*
 * Callback that receives a string code together with a ResultData value.
 */
package listener;

import result.ResultData;

public interface ResultCallback
{
    void onResult(String code, ResultData updateMetadata);
}
