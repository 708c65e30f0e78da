// Stand-in for Tongdun FMCallback (cn.tongdun.android.shell.inter): the blackbox callback of FMAgent.initWithCallback.
package cn.tongdun.android.shell.inter;

public interface FMCallback {
    void onEvent(String blackbox);
}
