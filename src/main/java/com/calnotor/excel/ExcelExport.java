/*
 * Contract for writing map rows to an export, then finishing it.
 */
package com.calnotor.excel;

import java.util.List;
import java.util.Map;

public interface ExcelExport {

    void write(List<Map<String,Object>> data);
    /**
     * 完成写出
     */
    void finish();

    String getFullPath();
}
