/*
 * Row with cId, pIbNo, ibNo, name, email, a BigDecimal balance and addTime, plus three Integer
 * fields: hide, pammValid and pammManagerValid.
 */
package com.crm.rely.backend.core.dto.ib.info;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class IbInfoDto {
    private Long id;
    private Long cId;
    private String pIbNo;
    private String ibNo;
    private String name;
    private String email;
    private BigDecimal balance;
    private Date addTime;
    private Integer hide;
    private Integer pammValid;
    private Integer pammManagerValid;
}
