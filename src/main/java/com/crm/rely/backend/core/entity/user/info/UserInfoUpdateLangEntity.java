package com.crm.rely.backend.core.entity.user.info;

// same as the model entity, so it can be handed to UserInfoService.updateLang
public class UserInfoUpdateLangEntity extends com.crm.rely.backend.model.entity.user.info.UserInfoUpdateLangEntity {
}
