package com.mimelix.utils;

/**
 * @Description: 替换/新增参数对象拷贝处理器
 * <O> 被拷贝参数的类型
 */
public interface ParamsFillHandler<O>{
    O handle(O origin);
}
