/*
 * Maps market_promo_code_email_record, which repeats every field of MarketEmailRecordTable and
 * adds a promo code with expiry and amount settings. The two classes share no parent type, so a
 * field added to one does not appear in the other.
 */
package com.crm.rely.backend.core.pojo.table;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "market_promo_code_email_record")
public class MarketPromoCodeEmailRecordTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long marketEmailId;
    private String name;
    private String user;
    private String subject;
    private String content;
    private Long emailConfigId;
    private String fromAccount;
    private Integer status;
    private String errorCode;
    private String errorMsg;
    private Date sendDate;
    private Integer sendType;
    private Long recordId;
    private String promoCode;
    /**
     * expireTime and expire are separate fields, a Date and an Integer, and the entity does not
     * keep them in step.
     */
    private Date expireTime;
    private Integer expire;
    private Integer seniorSetting;
    private Integer promoType;
    /**
     * amountProportion is a Float while amountToplimit and amountFixed are BigDecimal, so
     * combining them needs an explicit conversion such as BigDecimal.valueOf.
     */
    private Float amountProportion;
    private BigDecimal amountToplimit;
    private BigDecimal amountFixed;
    private String addIp;
    private Date addTime;
    private Long addUser;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
