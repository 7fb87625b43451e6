/*
 * Supplies fixed auto-reply texts through one shared instance: a caller passes a preset Chinese
 * key phrase and gets back the matching reply text.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

/**
 * 自动回复使用常量
 */
public class AutoCustomerSrc {

    private static AutoCustomerSrc instance;
    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static final AutoCustomerSrc getInstance() {
        if (instance == null) {
            synchronized (AutoCustomerSrc.class) {
                if (instance == null) {
                    instance = new AutoCustomerSrc();
                }
            }
        }
        return instance;
    }

    /**
     * Each case compares the key exactly, so an unknown or slightly different key falls through
     * and returns the empty string. A null key throws NullPointerException from the string switch.
     */
    public String GetMessSrc(String messKey){
        String messS="";
        switch (messKey){
            case "人工客服服务":
                messS="客服正在赶来的路上，请稍等，有什么问题请先留言，感谢。";
                break;
            case "人工客服咨询时间":
                messS="尊敬的用户您好，人工客服咨询的时间为每日9：00-12：00；13：30-18：30。如需咨询人工客服，请在以上时间联系，避免耽误您的时间，感谢您对示例App的支持。";
                break;
            case "邮券使用说明":
                messS="1.单笔提货订单一次最多支持使用两次邮券;\n2.一个账号一天最多使用6张邮券;\n3.一台设备一天最多使用6张邮券;\n4.邮券可通过签到、参与活动赠送获得;";
                break;
            case "代金券说明":
                messS="代金券说明\n1.代金券可通过活动赠送获得。\n2.代金券可以支付时作抵扣使用。\n3.代金券无法提现使用。\n4.若存在不正当获得代金券行为，平台有权对代金券予以追回，并视违规程度进行惩罚甚至限制账号。";
                break;
            case "退换货说明":
                messS="1.收到商品后请先确认封条、外箱完整，并全程拍摄开箱验货视频(照片无效)，该视频是定责的唯一证据，若出现运输损坏情况，请联系承运快递发起索赔，或联系客服索要索赔所需的相关材料。\n2.因盲盒\\开赏类\\兑换的奖品的特殊性，购买后不支持申请退换货和退款，请理性购买下单。";
                break;
            case "包邮说明":
                messS="对于\"我的物品\"中的物品，一次最多可发3件，满3件包邮(注:偏远地区不支持满三件包邮))，一般情况下，2~5个工作日内(节假日顺延)处理发货事宜;不满3件时，非偏远地区一件运费7元，若遇偏远地区(新疆，内蒙，西藏、宁夏，青海，云南，甘肃，港澳台)则预先支付运费15元，偏远地区发货请联系客服，具体价格联系客服多退少补。";
                break;
            case "提现问题说明":
                messS="目前仅支持提现到支付宝内。后续功能持续开放中....";
                break;
            case "未成年使用说明":
                messS="未成年人提货时，需要有监护人在旁边确认。(监护人承担一切责任)";
                break;
        }
        return messS;
    }
}
