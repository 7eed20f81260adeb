/*
 * Wraps a list of CardRechargeOrderDto rows; the list is null until it is set.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.util.List;

import lombok.Data;

@Data
public class CardRechargeOrderListDto {
    private List<CardRechargeOrderDto> list;
}
