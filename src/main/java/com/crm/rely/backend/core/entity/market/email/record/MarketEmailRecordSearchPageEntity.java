/*
 * Paging search for send records of one marketing email by user and status; equality includes
 * inherited paging fields.
 */
package com.crm.rely.backend.core.entity.market.email.record;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MarketEmailRecordSearchPageEntity extends BasePageEntity {
    private Long marketEmailId;
    private String user;
    private Integer status;
}
