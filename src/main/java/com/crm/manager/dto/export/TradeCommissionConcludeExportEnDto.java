/*
 * Describes one English-headed EasyExcel row of per-account trading totals, giving lots, rebate
 * and commission amounts keyed by CID and affiliation codes.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 账户交易详情、总佣金导出字段
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TradeCommissionConcludeExportEnDto extends BaseRowModel {

	@ExcelProperty(value = "CID" , index = 0)
	private Long CID;
	/**
	 * Affiliation Code is column 1 and its super code is column 2, the opposite order to the
	 * account export.
	 */
	@ExcelProperty(value = "Affiliation Code" , index = 1)
	private String ibNo;
	@ExcelProperty(value = "Super Affiliation Code" , index = 2)
	private String PIBNO;
	@ExcelProperty(value = "Lots" , index = 3)
	private Float volume;
	@ExcelProperty(value = "Rebate Amount" , index = 4)
	private Float rebateAmount;
	@ExcelProperty(value = "Commission Amount" , index = 5)
	private Float commissionAmount;
}
