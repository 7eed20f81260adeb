/*
 * Group row with code, platform, type id and typeName, currency and remark, plus leverages, hides
 * and points lists of the same element types as CustomGroupLeverageDto, CustomGroupHideDto and
 * CustomGroupPointDto.
 */
package com.crm.rely.backend.core.dto.custom.group;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class CustomGroupDto {
    private Long id;
    private String code;
    private String platform;
    private Long type;
    private String typeName;
    private String currency;
    private String remark;
    private List<Integer> leverages;
    private List<Integer> hides;
    private List<Float> points;
    private Date addTime;
}
