/*
 * Defines DataBean, a mutable record of identity-document fields: name, sex, nation, birth date,
 * address, number, issuing agency, validity range, front and back card types and a real name. The
 * outer class declares no data field of its own, so this file only supplies the nested type. Every
 * value is a string, and all but realName have both a getter and a setter.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;

/**
 * 身份证认证结果
 */
public class IdCardData extends BaseBean {

    /**
     * 身份证识别结果
     */
    public static class DataBean implements Serializable {

        private String name;
        private String sex;
        private String nation;
        /**
         * Dates are kept as strings in whatever format they arrive in, so comparing validDateBegin
         * with validDateEnd needs parsing first.
         */
        private String dateBirth;
        private String address;
        private String idCard;
        private String agency;
        private String validDateBegin;
        private String validDateEnd;
        /**
         * cardTypeFront and cardTypeBack are separate fields, so each side is stored on its own
         * and one may be set while the other is still null.
         */
        private String cardTypeFront;
        private String cardTypeBack;
        /**
         * realName has a getter but no setter, so it is only filled by writing the private field
         * directly and stays null otherwise; it is kept apart from name, which has its own setter.
         */
        private String realName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getDateBirth() {
            return dateBirth;
        }

        public void setDateBirth(String dateBirth) {
            this.dateBirth = dateBirth;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getAgency() {
            return agency;
        }

        public void setAgency(String agency) {
            this.agency = agency;
        }

        public String getValidDateBegin() {
            return validDateBegin;
        }

        public void setValidDateBegin(String validDateBegin) {
            this.validDateBegin = validDateBegin;
        }

        public String getValidDateEnd() {
            return validDateEnd;
        }

        public void setValidDateEnd(String validDateEnd) {
            this.validDateEnd = validDateEnd;
        }

        public String getCardTypeFront() {
            return cardTypeFront;
        }

        public void setCardTypeFront(String cardTypeFront) {
            this.cardTypeFront = cardTypeFront;
        }

        public String getCardTypeBack() {
            return cardTypeBack;
        }

        public void setCardTypeBack(String cardTypeBack) {
            this.cardTypeBack = cardTypeBack;
        }

        public String getRealName() {
            return realName;
        }
    }
}
