/*
 * Defines one row of an EasyExcel export of agent profit figures, one row per agent number and
 * period. Lombok generates the accessors. Each ExcelProperty index places its field in a fixed
 * column from 0 to 17. The value gives the Chinese header text, and the field name does not affect
 * the sheet.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.Data;

@Data
public class TwCooperateExportDto extends BaseRowModel {

	//代理编号
	@ExcelProperty(value = "代理编号", index = 0)
	private String ibNo;
	// 平仓盈亏
	@ExcelProperty(value = "平仓盈亏", index = 1)
	private Float totalProfit;
	// 穿仓资金
	@ExcelProperty(value = "穿仓资金", index = 2)
	private Float negativeProfit;
	// 入金手续费
	@ExcelProperty(value = "入金手续费", index = 3)
	private Float depositFee;
	// 出金手续费
	@ExcelProperty(value = "出金手续费", index = 4)
	private Float withdrawalFee;
	// 内返
	@ExcelProperty(value = "内返", index = 5)
	private Float rebate;
	// 手续费返佣
	@ExcelProperty(value = "手续费返佣", index = 6)
	private Float commission;
	// 暗点返佣
	@ExcelProperty(value = "暗点返佣", index = 7)
	private Float hidden;
	// 代理佣金
	@ExcelProperty(value = "代理佣金", index = 8)
	private Float sumRebate;
	// PTC
	@ExcelProperty(value = "PTC", index = 9)
	private Float ptc;
	// 其他
	@ExcelProperty(value = "其他", index = 10)
	private Float depositComment;
	
	/**
	 * These columns carry no inline notes; their indices continue from 11, and the header reads
	 * settlement profit and loss.
	 */
	@ExcelProperty(value = "结算盈亏", index = 11)
	private Float settlementPl;
	/**
	 * The header reads total of deductions.
	 */
	@ExcelProperty(value = "扣除项汇总", index = 12)
	private Float dba;
	@ExcelProperty(value = "考核基数", index = 13)
	private Float assBase;
	/**
	 * The assessment ratio is a String, so it is written as given text rather than as a number.
	 */
	@ExcelProperty(value = "考核比例", index = 14)
	private String assRatio;
	@ExcelProperty(value = "可分利润", index = 15)
	private Float finalProfit;
	/**
	 * The period type and period are both Strings, so they are written exactly as the caller
	 * formats them.
	 */
	@ExcelProperty(value = "周期类型", index = 16)
	private String summaryType;
	@ExcelProperty(value = "统计周期", index = 17)
	private String summaryDate;
}
