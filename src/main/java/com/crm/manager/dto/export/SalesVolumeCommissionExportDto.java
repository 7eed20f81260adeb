/*
 * Describes one thirteen-column EasyExcel row, with indexes 0 to 12. The last four columns hold
 * personal and team volume and commission figures. Header text and column position come from each
 * field's annotation, not from field order, though the two agree here. Instances come from either
 * the Lombok no-argument constructor with setters or the all-argument constructor.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.beans.ConstructorProperties;
import java.util.Date;

@Data
@NoArgsConstructor
public class SalesVolumeCommissionExportDto extends BaseRowModel {

    @ExcelProperty(value = {"订单编号"}, index = 0)
    private Long order;
    @ExcelProperty(value = {"代理编号"}, index = 1)
    private String ibNo;
    @ExcelProperty(value = {"销售编号"}, index = 2)
    private String salesNo;
    @ExcelProperty(value = {"团队长编号"}, index = 3)
    private String salesLeaderNo;
    @ExcelProperty(value = {"交易账户"}, index = 4)
    private Long login;
    @ExcelProperty(value = {"账户类型"}, index = 5)
    private String groupTypeName;
    @ExcelProperty(value = {"品种"}, index = 6)
    private String symbol;
    /**
     * The opening and closing times share one pattern, which prints seconds on a 24-hour clock.
     */
    @ExcelProperty(value = {"开仓时间"}, index = 7, format = "yyyy-MM-dd HH:mm:ss")
    private Date openTime;
    @ExcelProperty(value = {"平仓时间"}, index = 8, format = "yyyy-MM-dd HH:mm:ss")
    private Date closeTime;
    @ExcelProperty(value = {"个人手数"}, index = 9)
    private Float volume;
    @ExcelProperty(value = {"个人交易量佣金"}, index = 10)
    private Float personalCommission;
    @ExcelProperty(value = {"团队手数"}, index = 11)
    private Float teamVolume;
    @ExcelProperty(value = {"团队交易量佣金"}, index = 12)
    private Float teamCommission;

    /**
     * The property names follow the argument order exactly. Adding a column means changing the
     * annotation, this name list, the parameter list and the assignments together.
     */
    @ConstructorProperties({"order", "ibNo", "salesNo", "salesLeaderNo", "login", "groupTypeName", "symbol", "openTime",
            "closeTime", "volume", "personalCommission", "teamVolume", "teamCommission"})
    public SalesVolumeCommissionExportDto(Long order, String ibNo, String salesNo, String salesLeaderNo, Long login,
            String groupTypeName, String symbol, Date openTime, Date closeTime, Float volume, Float personalCommission,
            Float teamVolume, Float teamCommission) {
        this.order = order;
        this.ibNo = ibNo;
        this.salesNo = salesNo;
        this.salesLeaderNo = salesLeaderNo;
        this.login = login;
        this.groupTypeName = groupTypeName;
        this.symbol = symbol;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.volume = volume;
        this.personalCommission = personalCommission;
        this.teamVolume = teamVolume;
        this.teamCommission = teamCommission;
    }
}
