package com.crm.rely.backend.model.pojo.table;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * A client's trade (deal) and the trade thrown for it to the throw account.
 */
@Data
@Entity
@Table(name = "throw_record")
public class ThrowRecordTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String serial;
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
    private Long throwCloseOrder;
    private String throwSymbol;
    private Integer throwCmd;
    private Integer throwVolume;
    private Date throwTime;
    private String comment;
    private Integer tradeStatus;
    private String note;
    private Date modifyTime;
}
