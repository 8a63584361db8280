/*
 * Plugs into EasyExcel's converter lookup, which picks this class by the Java type it reports and
 * hands it each java.sql.Date cell to turn into a text cell.
 */
package com.calnotor.excel;

import cn.hutool.core.date.DateUtil;

import com.alibaba.excel.converters.Converter;
import com.alibaba.excel.metadata.GlobalConfiguration;
import com.alibaba.excel.metadata.data.WriteCellData;
import com.alibaba.excel.metadata.property.ExcelContentProperty;

import java.sql.Date;

/**
 * Registered on every writer; a java.sql.Date is written as its yyyy-MM-dd text.
 */
public class SqlDateDateConverter implements Converter<Date> {

    @Override
    public Class<Date> supportJavaTypeKey() {
        return Date.class;
    }

    @Override
    public WriteCellData<?> convertToExcelData(Date value, ExcelContentProperty contentProperty, GlobalConfiguration globalConfiguration) throws Exception {
        // DateUtil.formatDate keeps only the date part, so Date.valueOf("2023-11-14") becomes the
        // string cell 2023-11-14, which the export test reads back unchanged.
        return new WriteCellData<>(DateUtil.formatDate(value));
    }
}
