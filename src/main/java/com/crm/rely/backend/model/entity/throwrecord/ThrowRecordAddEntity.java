/*
 * Input for one throw record that pairs a deal (order, symbol, cmd, volume, BigDecimal price,
 * time, platform, login) with its throw side, plus an entry code and a positionId.
 */
package com.crm.rely.backend.model.entity.throwrecord;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class ThrowRecordAddEntity {
    private Integer entry;
    private Long dealOrder;
    private String dealSymbol;
    private Integer dealCmd;
    private Integer dealVolume;
    private BigDecimal dealPrice;
    private Date dealTime;
    private String dealPlatform;
    private Long dealLogin;
    private Long positionId;
    private String throwPlatform;
    private Long throwLogin;
    private Long throwOrder;
    private String throwSymbol;
    private Integer throwCmd;
    private Integer throwVolume;
    /**
     * As a primitive boolean it defaults to false and is never null, and Lombok names its
     * accessors isThrow() and setThrow().
     */
    private boolean isThrow;
}
