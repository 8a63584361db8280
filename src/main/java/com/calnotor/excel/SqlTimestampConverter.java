package com.calnotor.excel;

import cn.hutool.core.date.DateUtil;

import com.alibaba.excel.converters.Converter;
import com.alibaba.excel.metadata.GlobalConfiguration;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.metadata.property.ExcelContentProperty;

import java.sql.Timestamp;

/**
 * Registered on every writer. formatDate keeps only the yyyy-MM-dd date, so the time of day of a
 * Timestamp is not written.
 */
public class SqlTimestampConverter implements Converter<Timestamp> {

    @Override
    public Class<Timestamp> supportJavaTypeKey() {
        return Timestamp.class;
    }

    @Override
    public WriteCellData<?> convertToExcelData(Timestamp value, ExcelContentProperty contentProperty, GlobalConfiguration globalConfiguration) throws Exception {
        String date=DateUtil.formatDate(value);
        WriteCellData<?> cellData= new WriteCellData<>(date);
        return cellData;
    }
}
