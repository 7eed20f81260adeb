/*
 * Describes one row of an English-headed EasyExcel spreadsheet export of per-trade commission
 * data, with each field bound to a fixed column by its index from 0 to 14. Lombok generates
 * accessors, both constructors and equals/hashCode that compare only this class's fields, since
 * callSuper is false. The all-args constructor takes values in declaration order, which matches
 * the column order.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class TradeCommissionExportEnDto extends BaseRowModel {

    @ExcelProperty(value = "Ticket Number", index = 0)
    private Long ticket;

    @ExcelProperty(value = "CID", index = 1)
    private Long CID;

    @ExcelProperty(value = "Affiliation Code", index = 2)
    private String ibNo;

    @ExcelProperty(value = "Trading Account", index = 3)
    private Long login;

    @ExcelProperty(value = "Varieties", index = 4)
    private String symbol;

    @ExcelProperty(value = "Varieties Type", index = 5)
    private String symbolTypeName;

    @ExcelProperty(value = "Lots", index = 6)
    private Float volume;

    /**
     * Dates are written as text using this pattern, down to the second; Closing Time uses the same
     * pattern.
     */
    @ExcelProperty(value = "Opening Time", index = 7, format = "yyyy-MM-dd HH:mm:ss")
    private Date openTime;

    @ExcelProperty(value = "Closing Time", index = 8, format = "yyyy-MM-dd HH:mm:ss")
    private Date closeTime;

    /**
     * The rebate fields fill the columns headed Commission, while the commission fields below fill
     * the Additional Mark-up columns, so the header, not the field name, shows which charge a
     * column holds.
     */
    @ExcelProperty(value = "Commission Point", index = 9)
    private Float rebatePoint;

    @ExcelProperty(value = "Commission Amount", index = 10)
    private Float rebateAmount;

    @ExcelProperty(value = "Additional Mark-up Commission Point", index = 11)
    private Float commissionPoint;

    @ExcelProperty(value = "Additional Mark-up Commission Amount", index = 12)
    private Float commissionAmount;

    @ExcelProperty(value = "PAMM Fee", index = 13)
    private Float pammCharge;

    @ExcelProperty(value = "Sales Code", index = 14)
    private String salesNo;

}
