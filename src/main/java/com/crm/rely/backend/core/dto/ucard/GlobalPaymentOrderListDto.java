/*
 * Wraps a list of GlobalPaymentOrderDto rows; the list is null until it is set.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.util.List;

import lombok.Data;

@Data
public class GlobalPaymentOrderListDto {
    private List<GlobalPaymentOrderDto> list;
}
