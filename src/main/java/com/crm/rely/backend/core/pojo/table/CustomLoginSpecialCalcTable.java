/*
 * Maps custom_login_special_calc, attaching a BigDecimal rate and a remark to a login on a
 * platform; getInstance is a factory that stamps the creation time.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Entity
@Table(name = "custom_login_special_calc")
public class CustomLoginSpecialCalcTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long login;
    private String platform;
    private BigDecimal rate;
    private String remark;
    private Date addTime;

    /**
     * Returns a new row whose addTime is the current time, with id, login, platform, rate and
     * remark left null for the caller; addTime records when the object was built, not when it was
     * saved, so an instance built at 10:00 and saved at 10:05 still shows 10:00.
     */
    public static CustomLoginSpecialCalcTable getInstance() {
        CustomLoginSpecialCalcTable table = new CustomLoginSpecialCalcTable();
        table.setAddTime(new Date());
        return table;
    }
}
