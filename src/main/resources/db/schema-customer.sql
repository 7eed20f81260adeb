CREATE TABLE IF NOT EXISTS custom_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    c_id BIGINT,
    agent_id BIGINT,
    email VARCHAR(255),
    password VARCHAR(255),
    first_name VARCHAR(255),
    last_name VARCHAR(255),
    middle VARCHAR(255),
    name_en VARCHAR(255),
    phone VARCHAR(255),
    country VARCHAR(255),
    lang VARCHAR(255),
    identity VARCHAR(255),
    address_line VARCHAR(255),
    source_code VARCHAR(255),
    status INT,
    potential_status INT,
    apply_real_status INT,
    approve_desc VARCHAR(255),
    hide INT,
    ib_invalid INT,
    auth_status INT,
    kyc_verify_url VARCHAR(255),
    applicant_id VARCHAR(255),
    add_ip VARCHAR(255),
    add_time DATETIME,
    modify_ip VARCHAR(255),
    modify_time DATETIME,
    modify_user BIGINT,
    KEY idx_custom_info_c_id (c_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_survey (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    income VARCHAR(255),
    experience VARCHAR(255),
    KEY idx_custom_survey_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_file (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    type INT,
    path VARCHAR(255),
    status INT,
    add_time DATETIME,
    KEY idx_custom_file_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_email_subscribe_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    email VARCHAR(255),
    subscribe INT,
    add_time DATETIME,
    KEY idx_custom_email_subscribe_record_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_kyc_approve (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    external_user_id VARCHAR(255),
    verify_type INT,
    verify_mode INT,
    bank_id BIGINT,
    status INT,
    approve_desc VARCHAR(255),
    approve_user BIGINT,
    approve_time DATETIME,
    add_time DATETIME,
    modify_ip VARCHAR(255),
    modify_time DATETIME,
    modify_user BIGINT,
    KEY idx_custom_kyc_approve_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_kyc_image (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    external_user_id VARCHAR(255),
    type INT,
    file_url VARCHAR(255)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_bank (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    address_name VARCHAR(255),
    address VARCHAR(255),
    auth_status INT,
    kyc_verify_url VARCHAR(255),
    applicant_id VARCHAR(255),
    KEY idx_custom_bank_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS card_merchant_user (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    auth_status INT,
    kyc_verify_url VARCHAR(255),
    applicant_id VARCHAR(255),
    KEY idx_card_merchant_user_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_kyc_remittance_channel (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    auth_status INT,
    kyc_verify_url VARCHAR(255),
    applicant_id VARCHAR(255),
    verify_num INT,
    last_verify_time DATETIME,
    KEY idx_custom_kyc_remittance_channel_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_login (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    login BIGINT,
    platform VARCHAR(255),
    custom_id BIGINT,
    c_id BIGINT,
    agent_id BIGINT,
    sales_id BIGINT,
    login_type INT,
    login_status INT,
    balance DECIMAL(20,4),
    del INT,
    mark_del_time DATETIME,
    add_time DATETIME,
    KEY idx_custom_login_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_login_actual_simulate (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    login BIGINT,
    platform VARCHAR(255),
    remark VARCHAR(255),
    add_time DATETIME,
    add_user BIGINT,
    KEY idx_custom_login_actual_simulate_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_login_completion (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    login BIGINT,
    platform VARCHAR(255),
    status INT,
    balance DECIMAL(20,4),
    amount DECIMAL(20,4),
    serial VARCHAR(255),
    add_time DATETIME,
    KEY idx_custom_login_completion_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_login_delete_exclude (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    login BIGINT,
    platform VARCHAR(255),
    c_id BIGINT,
    remark VARCHAR(255),
    add_time DATETIME,
    add_user BIGINT,
    KEY idx_custom_login_delete_exclude_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_login_delete_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    login BIGINT,
    platform VARCHAR(255),
    custom_id BIGINT,
    c_id BIGINT,
    balance DECIMAL(20,4),
    status INT,
    delete_time DATETIME,
    add_time DATETIME,
    KEY idx_custom_login_delete_record_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_login_mark_delete (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    login BIGINT,
    platform VARCHAR(255),
    custom_id BIGINT,
    c_id BIGINT,
    balance DECIMAL(20,4),
    mark_del_time DATETIME,
    add_time DATETIME,
    KEY idx_custom_login_mark_delete_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_login_group_history (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    login BIGINT,
    platform VARCHAR(255),
    old_group VARCHAR(255),
    new_group VARCHAR(255),
    add_time DATETIME,
    KEY idx_custom_login_group_history_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_login_special_calc (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    login BIGINT,
    platform VARCHAR(255),
    rate DECIMAL(20,4),
    remark VARCHAR(255),
    add_time DATETIME,
    KEY idx_custom_login_special_calc_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_remark (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    user_id BIGINT,
    content VARCHAR(255),
    add_time DATETIME,
    KEY idx_custom_remark_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_operate_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    c_id BIGINT,
    type INT,
    before_content VARCHAR(255),
    after_content VARCHAR(255),
    operate_name VARCHAR(255),
    operate_user INT,
    add_user BIGINT,
    add_time DATETIME,
    KEY idx_custom_operate_record_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_approve (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    status INT,
    approve_desc VARCHAR(255),
    approve_user BIGINT,
    approve_time DATETIME,
    KEY idx_custom_approve_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS custom_news (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    custom_id BIGINT,
    type INT,
    content VARCHAR(1000),
    status INT,
    add_time DATETIME,
    KEY idx_custom_news_custom_id (custom_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
