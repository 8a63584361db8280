/*
 * Lets EasyExcel write java.sql.Timestamp values as formatted text through hutool's DateUtil.
 */
package com.calnotor.excel;

import cn.hutool.core.date.DateUtil;

import com.alibaba.excel.converters.Converter;
import com.alibaba.excel.metadata.GlobalConfiguration;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.metadata.property.ExcelContentProperty;

import java.sql.Timestamp;

/**
 * Registered on every writer; a Timestamp is written as its yyyy-MM-dd HH:mm:ss text.
 */
public class SqlTimestampConverter implements Converter<Timestamp> {

    @Override
    public Class<Timestamp> supportJavaTypeKey() {
        return Timestamp.class;
    }

    @Override
    public WriteCellData<?> convertToExcelData(Timestamp value, ExcelContentProperty contentProperty, GlobalConfiguration globalConfiguration) throws Exception {
        return new WriteCellData<>(DateUtil.formatDateTime(value));
    }
}
