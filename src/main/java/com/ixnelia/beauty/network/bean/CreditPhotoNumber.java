/*
 * Holds one DataBean of seventeen int counters, num1 through num17, each exposed through its own
 * getter with no setter. The class gives no meaning to any index, so what each counter stands for
 * is fixed only by how its getter is used. Adding a counter means adding both a field and a getter
 * here.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 各类资料图片的上传张数
 */
public class CreditPhotoNumber extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Each counter defaults to 0 when never assigned, so a missing count cannot be told apart
         * from a count of zero.
         */
        private int num1;
        private int num2;
        private int num3;
        private int num4;
        private int num5;
        private int num6;
        private int num7;
        private int num8;
        private int num9;
        private int num10;
        private int num11;
        private int num12;
        private int num13;
        private int num14;
        private int num15;
        private int num16;
        private int num17;

        /**
         * Getters map one to one onto fields by index number, so getNum10 reads num10, not the
         * tenth field in any other order.
         */
        public int getNum1() {
            return num1;
        }

        public int getNum2() {
            return num2;
        }

        public int getNum3() {
            return num3;
        }

        public int getNum4() {
            return num4;
        }

        public int getNum5() {
            return num5;
        }

        public int getNum6() {
            return num6;
        }

        public int getNum7() {
            return num7;
        }

        public int getNum8() {
            return num8;
        }

        public int getNum9() {
            return num9;
        }

        public int getNum10() {
            return num10;
        }

        public int getNum11() {
            return num11;
        }

        public int getNum12() {
            return num12;
        }

        public int getNum13() {
            return num13;
        }

        public int getNum14() {
            return num14;
        }

        public int getNum15() {
            return num15;
        }

        public int getNum16() {
            return num16;
        }

        public int getNum17() {
            return num17;
        }
    }
}
