/*
 * Throw rule: name, target throwLogin and platform, cmd, a BigDecimal volumeRate, symbols and
 * suffix as Strings, a note, and add and modify times.
 */
package com.crm.rely.backend.model.dto.thr;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class ThrowRulesDto {
    private Long id;
    private String name;
    private Long throwLogin;
    private String platform;
    private Integer cmd;
    private BigDecimal volumeRate;
    private String symbols;
    private String suffix;
    private String note;
    private Date addTime;
    private Date modifyTime;

    /**
     * Returns a fresh empty instance on each call, with every field null.
     */
    public static ThrowRulesDto getInstance() {
        return new ThrowRulesDto();
    }
}
