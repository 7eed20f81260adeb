package com.crm.rely.backend.core.entity.custom.info;

import com.crm.rely.backend.core.constant.PrefixEnum;

import lombok.Data;

/**
 * The caller of a request, resolved from its login session for controller parameters of this type.
 */
@Data
public class InfoEntity {
    private Long id;
    private String email;
    private String lang;
    private PrefixEnum prefix;
    private Long roleId;
    private String roleCode;
    private IbInfoEntity ibInfo;
    private Integer verified;
    private String secretKey;
    private CustomInfoEntity customInfo;
}
