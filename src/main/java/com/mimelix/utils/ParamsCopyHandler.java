package com.mimelix.utils;

import java.text.ParseException;

/**
 * @Description: 替换/新增参数对象拷贝处理器
 * <O> 被拷贝参数的类型
 * <N> 拷贝后参数的类型
 */
public interface ParamsCopyHandler<O, N>{
    N handle(O origin) throws ParseException;
}
