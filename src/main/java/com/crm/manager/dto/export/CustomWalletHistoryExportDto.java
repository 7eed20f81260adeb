package com.crm.manager.dto.export;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CustomWalletHistoryExportDto {
    private Long CID;
    private String email;
    private String PIBNO;
    private BigDecimal amount;
    private Integer source;
    private Date addTime;
}
