package com.mimelix.constant.enums;

public enum CalculatePriceTypeEnums {
    AWARD,//奖励
    ADDTIME_SAMEPRICE,//限时同价
    SAMETIME_CHANGEPRICE;//同款改价
}
