/*
 * Pairs a column's header text with the map key that fills it: SingleExcelExport reads values by
 * dataName, and ExcelExportUtils writes headName as the header.
 */
package com.calnotor.excel;

public class ExcelHead {
   String headName;
   String dataName;

    public ExcelHead(String headName, String dataName) {
        this.headName = headName;
        this.dataName = dataName;
    }



    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }
}
